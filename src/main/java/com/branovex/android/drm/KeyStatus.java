/*
 * Lists key states; DrmUtils.isDisabled treats OutputNotAllowed, Invalid and NotFound as unusable.
 */
package com.branovex.android.drm;

/**
 * The state of a content key as the CDM reports it.
 */
public enum KeyStatus {
    Usable,
    OutputNotAllowed,
    Waiting,
    Invalid,
    NotFound,
    Unknown
}
