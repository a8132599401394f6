// Stand-in for the lzh UpdatePlugin's CheckEntity (org.lzh.framework:UpdatePlugin): the update check request.
package org.lzh.framework.updatepluginlib.model;

public class CheckEntity {
    private HttpMethod method = HttpMethod.GET;
    private String url;

    public CheckEntity() {
    }

    public CheckEntity setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }
}
