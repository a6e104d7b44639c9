// Stand-in for the bundled permission helper's explain-reason callback: told which permissions
// were denied but may be asked for again, with the scope to show a rationale in.
package permissionrequest;

import java.util.List;

import f3.RationaleScope;

public interface ExplainReasonCallback {
    void onExplainReason(RationaleScope scope, List<String> deniedList);
}
