package vn.zennorex.app.player

import vn.zennorex.app.app_new.ui.dialog.FilmReviewDialog

/** The listener of the rating dialog the server asked for (an episode's rating). */
class InitApiEventDialog : FilmReviewDialog.EventDialog
