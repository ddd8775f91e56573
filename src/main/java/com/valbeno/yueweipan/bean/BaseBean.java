/*
 * Empty base class; all it gives subclasses is the Serializable marker interface.
 */
package com.valbeno.yueweipan.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
