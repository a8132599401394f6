package com.wb.baselib.base.mvp;

/** Marker of every model of the MVP contracts. */
public interface BaseModel {
}
