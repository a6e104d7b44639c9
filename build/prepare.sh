#!/usr/bin/env bash
# Runs in generate-sources: copies the app's sources that compile (all but build/excluded.txt),
# puts each AAR's classes on the class path, and makes R classes and the resources apk with aapt.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
cd "$base"

# 1. The sources that are in the build.
rm -rf "$target/app-src"
mkdir -p "$target/app-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
{ grep -v '^#' build/excluded.txt || true; } | sed '/^$/d' | sort > "$target/excluded-sorted.txt"
comm -23 "$target/all-sources.txt" "$target/excluded-sorted.txt" | (cd src/main/java && xargs -r cp --parents -t "$target/app-src")

# 2. AAR classes and converted resources.
# Redone when an AAR is newer than the stamp or the set of AARs changed (copies keep their dates).
stamp="$target/aars.stamp"
aar_list=$(cd "$target/aars" && ls *.aar)
if [ ! -f "$stamp" ] || [ ! -d "$target/aar-classes" ] || [ -n "$(find "$target/aars" -newer "$stamp" -name '*.aar' | head -1)" ] \
    || [ "$(cat "$stamp")" != "$aar_list" ]; then
    rm -rf "$target/aar-res" "$target/aar-classes" && mkdir -p "$target/aar-res" "$target/aar-classes"
    : > "$target/aar-packages.txt"
    for aar in "$target"/aars/*.aar; do
        name=$(basename "$aar" .aar)
        tmp="$target/aar-x/$name"
        rm -rf "$tmp" && mkdir -p "$tmp" && unzip -q -o "$aar" -d "$tmp"
        for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/aar-classes" -x 'META-INF/*' 2>/dev/null || true
        done
        if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
            python3 build/convert_res.py "$tmp/res" "$target/aar-res/$name"
            sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> "$target/aar-packages.txt"
        fi
    done
    printf '%s\n' "$aar_list" > "$stamp"
fi
# Kotlin finds a library's top-level functions (the -ktx extensions) through its
# META-INF/*.kotlin_module, which the unzip above leaves out.
for jar in "$target"/aar-x/*/classes.jar "$target"/aar-x/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$target/aar-classes" 2>/dev/null || true
done
# target/classes starts each build from the AAR classes alone, so that no class of a source that
# has left the build stays behind on the class path.
rm -rf "$target/classes" && cp -al "$target/aar-classes" "$target/classes"

# 3. R classes for the app and every AAR package, and the resources apk.
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
args=()
for d in "$target"/aar-res/*; do args+=(-S "$d"); done
aapt package -f -m -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages "$(sort -u "$target/aar-packages.txt" | paste -sd:)" > "$target/aapt.log"

# 4. Robolectric's binary resources.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=musicplayer.mp3player.audioplayer.mp3.musicapp
PROPS
