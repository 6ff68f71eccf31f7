package com.imagiantiontoinnovation.objects;

/**
 * The main screen's menu container; only the type of one of its fields.
 */
public class DropDown {
}
