// Stand-in for the resource-update SDK's (geckox; no registry serves it) package description: the
// channel, version and access key of one offline package.
package com.bytedance.geckox.model;

public class UpdatePackage {
    private final String channel;
    private final long version;
    private final String accessKey;

    public UpdatePackage(String accessKey, String channel, long version) {
        this.accessKey = accessKey;
        this.channel = channel;
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public long getVersion() {
        return version;
    }

    public String getAccessKey() {
        return accessKey;
    }
}
