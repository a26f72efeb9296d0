package com.dravilio.videodemo;

/**
 * This class is required to trigger data binding generation.
 */
public class DataBindingTriggerClass {
}
