package vn.zennorex.app.lite.api

/** The payment host's service; no call of it is made through this interface. */
interface PaymentService
