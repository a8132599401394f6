// Stand-in for the video SDK's VideoDefinition: the definitions, whose ordinal is the definition type.
package com.baijiayun.download.constant;

public enum VideoDefinition {
    Low, High, SuperHD
}
