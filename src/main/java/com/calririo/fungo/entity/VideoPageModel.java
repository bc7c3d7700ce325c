/*
 * Marks a model that reports an integer type code through getType().
 */
package com.calririo.fungo.entity;

public interface VideoPageModel {

    int getType();
}
