/*
 * Holds a list of image strings; RoomConfig keeps one in its heart field.
 */
package com.calririo.fungo.entity.gift;

import java.util.List;

public class HeartImg {
    public List<String> img;
}
