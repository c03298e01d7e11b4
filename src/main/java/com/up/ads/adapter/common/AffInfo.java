package com.up.ads.adapter.common;

/**
 * One ad unit's configuration, as the adapters read it. Each network uses only the fields it needs.
 */
public class AffInfo {
    private final String id;
    public String key;
    public String appKey;
    public String appId;
    public String codeId;
    public String placementId;
    public String accountId;

    /**
     * The other fields start null, and a network whose fields are unset loads nothing.
     */
    public AffInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
