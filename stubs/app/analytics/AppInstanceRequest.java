// Stand-in for a part of Firebase measurement (Firebase can't be had here): the request for an app instance id.
package app.analytics;

public final class AppInstanceRequest {
    public String appId;
    public String consent;
}
