// Stand-in for UMP ConsentInformation.PrivacyOptionsRequirementStatus.
package consent;

public enum PrivacyOptionsStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
