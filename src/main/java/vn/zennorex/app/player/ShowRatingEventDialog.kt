package vn.zennorex.app.player

import vn.zennorex.app.app_new.ui.dialog.FilmReviewDialog

/** The listener of the rating dialog shown for a title at its reaction marker. */
class ShowRatingEventDialog : FilmReviewDialog.EventDialog
