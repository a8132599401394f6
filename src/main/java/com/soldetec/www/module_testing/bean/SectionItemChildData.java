package com.soldetec.www.module_testing.bean;

/**
 * 子章节，字段与上级相同
 */
public class SectionItemChildData extends SectionItemData {
}
