/*
 * Runs a day, hour, minute and second countdown and gives each of four slots a two-character
 * string through setTime. Both start methods render the first value at once, then runCountDownTime
 * replaces any running CountDownTimer with one that ticks every second. Each tick and the finish
 * go through setValueCountDown. On finish all slots show zero before the optional EventCountDown
 * listener is notified. Only removeCountDown or a new start stops a running timer.
 */
package vn.zennorex.app.app_new.ui.views.countdown_time

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.afterLayout
import vn.zennorex.app.app_new.utils.refitText
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.setWidthView
import vn.zennorex.app.databinding.LayoutCountDownTimeViewBinding

class LayoutCountDownTimeView : FrameLayout {
    private var binding: LayoutCountDownTimeViewBinding? = null
    private var countDownTimer: CountDownTimer? = null
    private var listener: EventCountDown? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        binding =
            LayoutCountDownTimeViewBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.LayoutCountDownTimeView)
            with(typedArray) {
                // Styleable index 0 gives the spacing in pixels, defaulting to 10dp converted by
                // dpToPixel, and the value is truncated to Int.
                setSpacing(
                    getDimension(
                        0,
                        dpToPixel(context, 10f)
                    ).toInt()
                )
                recycle()
            }
        }
        initTextSizeTextView()
    }

    private fun initTextSizeTextView() {
        // All four texts are fitted to the subtitle's width, read after layout because the width
        // is 0 before it.
        binding?.tvSubTitleCountDown?.afterLayout {
            val size = binding?.tvSubTitleCountDown?.width ?: 0
            binding?.tvTitleCountDown?.refitText(size, "---## #### ## ###---")
            binding?.tvSubTitleCountDown?.refitText(size, "---## #### ## ###---")
            binding?.tvContentCountDown1?.refitText(size, "------- #### ###### #### ##### -------")
            binding?.tvContentCountDown2?.refitText(size, "-### #### #### #### ###-")
        }
    }

    fun setListener(listener: EventCountDown) {
        this.listener = listener
    }

    fun setSpacing(spacing: Int) {
        binding?.viewSpacing1?.setWidthView(spacing)
        binding?.viewSpacing2?.setWidthView(spacing)
        binding?.viewSpacing3?.setWidthView(spacing)
    }

    /**
     * Start count down with 2 parameter datetime is start date and current date is current time
     * Note: 2 parameter has same dateTimePattern.
     */
    fun startCountDown(
        dateTime: String,
        currentTime: String,
        pattern: String = "dd/MM/yyyy HH:mm:ss"
    ) {
        // Both strings must match the pattern; if either parse gives null, nothing is shown and no
        // timer starts.
        val dateTimeLong = TimeUtils.getDate(dateTime, pattern)
        val currentTimeLong = TimeUtils.getDate(currentTime, pattern)
        if (dateTimeLong != null && currentTimeLong != null) {
            // The target minus the current time: for example, 10:00:30 against 10:00:00 gives
            // 30000 ms.
            val timeCountDown = dateTimeLong.time - currentTimeLong.time
            setValueCountDown(timeCountDown)
            runCountDownTime(timeCountDown)
        }
    }

    fun startCountDown(millisUntilFinished: Long) {
        setValueCountDown(millisUntilFinished)
        runCountDownTime(millisUntilFinished)
    }

    private fun runCountDownTime(millisUntilFinished: Long) {
        // Cancelling first keeps a single timer updating the slots when a start method is called
        // again.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setValueCountDown(millisUntilFinished)
            }

            override fun onFinish() {
                // Zero is set explicitly because the last onTick may have left one second showing.
                setValueCountDown(0)
                listener?.onFinish()
            }
        }
        countDownTimer?.start()
    }

    private fun setValueCountDown(value: Long) {
        // Integer division floors each unit: 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day,
        // so every slot shows 01.
        val seconds = value / 1000
        val mins = seconds / 60
        val hours = mins / 60
        val days = hours / 24
        val timeDay = days.toString()
        val timeHour = (hours - (days * 24)).toString()
        val timeMinus = (mins - (hours * 60)).toString()
        val timeSecond = (seconds - (mins * 60)).toString()
        // Single digits are padded, so 5 becomes "05"; 100 days or more stays three characters
        // long.
        binding?.tvDay?.setTime(if (timeDay.length == 1) "0$timeDay" else timeDay)
        binding?.tvHour?.setTime(if (timeHour.length == 1) "0$timeHour" else timeHour)
        binding?.tvMinus?.setTime(if (timeMinus.length == 1) "0$timeMinus" else timeMinus)
        binding?.tvSecond?.setTime(if (timeSecond.length == 1) "0$timeSecond" else timeSecond)
    }

    fun removeCountDown() {
        try {
            // This only cancels the timer, so the listener and the last shown values remain.
            countDownTimer?.cancel()
        } catch (ie: Exception) {
        }
    }

    /**
     * Set through setListener and called only from the timer's onFinish, not when the timer is
     * cancelled.
     */
    interface EventCountDown {
        fun onFinish()
    }
}
