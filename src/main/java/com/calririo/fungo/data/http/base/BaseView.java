package com.calririo.fungo.data.http.base;

/**
 * 顶层view
 */
public interface BaseView {
}
