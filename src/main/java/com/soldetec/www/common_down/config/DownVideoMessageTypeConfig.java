/*
 * Holds two shared integer constants, RESHVIDEO and RESHDOING, as interface fields.
 */
package com.soldetec.www.common_down.config;

public interface DownVideoMessageTypeConfig {
    int RESHVIDEO = 10010;
    int RESHDOING = 10086;
}
