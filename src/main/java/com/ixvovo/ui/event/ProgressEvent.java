package com.ixvovo.ui.event;

/**
 * Progress-Event to be used with ProgressListener
 */
public class ProgressEvent
{
}
