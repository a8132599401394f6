// Stand-in for the video SDK downloader's GetRequest: the URL one download task fetches.
package com.baijiahulian.downloader.request;

public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getBaseUrl() {
        return url;
    }
}
