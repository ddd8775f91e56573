/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): the chart legend. The stand-in
 * draws no legend; only the enabled state is kept.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
