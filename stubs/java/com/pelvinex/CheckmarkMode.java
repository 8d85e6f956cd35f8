package com.pelvinex;

/**
 * Stand-in for the proprietary sensory-branding SDK's checkmark choice (not served): the
 * animation shows a checkmark or none.
 */
public enum CheckmarkMode {
    NONE, CHECKMARK
}
