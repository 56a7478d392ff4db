/*
 * Holds two fixed arrays of attribute resource ids for styleable lookups; no code here reads them.
 */
package app.handlers;

// Styleable attribute id arrays
public final class AttributeIds {
    public final static int[] attrIdsFirst = {2130903841, 2130903974, 2130903975, 2130903976, 2130903977};
    public final static int[] attrIdsSecond = {2130903141, 2130903142, 2130903164};
}
