// Stand-in for RongCloud's IM client (a user's published profile); the stand-in keeps its state in memory.
package io.rong.imlib.model;

public class UserProfile {
    private final String userId;
    private final String name;
    private final String portraitUri;

    public UserProfile(String userId, String name, String portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
