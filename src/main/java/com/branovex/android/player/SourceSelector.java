package com.branovex.android.player;

/**
 * The former name of ExternalSourceSelector (PlayerController.setSourceSelector).
 */
@Deprecated
public interface SourceSelector extends ExternalSourceSelector {
}
