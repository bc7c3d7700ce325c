/*
 * Groups a list of gifts with an int field named select.
 */
package com.calririo.fungo.entity.gift;

import java.util.List;

public class GiftItems {
    public List<Gift> gifts;
    public int select;
}
