"""Keeps build/excluded.txt to the first-commit sources that don't compile: compiles, adds each
failing source to the list, and repeats until the build passes. With "keep" it starts from the
current list, else from an empty one."""
import re, subprocess, sys, os
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
header = "# First-commit sources (under src/main/java) that do not compile yet: they stay unchanged and out of the build.\n"
if len(sys.argv) > 1 and sys.argv[1] == "keep":
    excluded = set(l.strip() for l in open("build/excluded.txt") if l.strip() and not l.startswith("#"))
else:
    excluded = set()
rnd = 0
while True:
    rnd += 1
    open("build/excluded.txt", "w").write(header + "".join(f + "\n" for f in sorted(excluded)))
    r = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(f"target/outlist-{rnd}.log", "w").write(out)
    bad = set()
    for m in re.finditer(r"target/app-src/([^\s:]+\.(?:kt|java))", out):
        bad.add(m.group(1))
    print(f"round {rnd}: rc={r.returncode} new bad {len(bad - excluded)} total excluded {len(excluded | bad)}", flush=True)
    if r.returncode == 0:
        break
    if not (bad - excluded):
        print("stuck; see log"); break
    excluded |= bad
