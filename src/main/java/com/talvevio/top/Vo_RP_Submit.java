/*
 * Adds no members and inherits every Vo_Top field unchanged.
 */
package com.talvevio.top;

public class Vo_RP_Submit extends Vo_Top{
}
