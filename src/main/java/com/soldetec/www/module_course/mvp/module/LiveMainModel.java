package com.soldetec.www.module_course.mvp.module;

import com.soldetec.www.module_main.bean.LiveMainContranct;

/**
 * 直播列表与房间码请求，与module_main的LiveMainModel相同
 */
public class LiveMainModel extends com.soldetec.www.module_main.mvp.module.LiveMainModel implements LiveMainContranct.LiveMainModel {
}
