// Stand-in for the lzh UpdatePlugin's HttpMethod (org.lzh.framework:UpdatePlugin): how the update check is requested.
package org.lzh.framework.updatepluginlib.model;

public enum HttpMethod {
    GET
}
