package com.calririo.fungo.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 让自定义对象在指定的scope下只保持一份实例
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomScoped {
}
