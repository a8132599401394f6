// Stand-in for the lzh UpdatePlugin's UpdateParser (org.lzh.framework:UpdatePlugin): turns the check reply into an Update.
package org.lzh.framework.updatepluginlib.model;

public interface UpdateParser {
    Update parse(String response) throws Exception;
}
