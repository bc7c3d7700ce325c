package com.calririo.fungo.ui.widget.gift;

/**
 * Item positions from start to end, both inclusive, that a BaseItemDecoration draws for.
 */
public class ShowRange {
    public int start;
    public int end;

    public ShowRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
