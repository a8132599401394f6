// Stand-in for qqtheme AndroidPicker's County entity (cn.qqtheme.framework:WheelPicker).
package cn.qqtheme.framework.entity;

public class County extends Area {
}
