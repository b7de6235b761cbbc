/*
 * Shows coupons in three tabs over a ViewPager. onViewBound creates CouponFragment instances with
 * the arguments 1, 2 and 3, hands them to a FragmentPagerAdapter and lets the TabLayout build its
 * tabs from the adapter's page titles, while onCreate only sets the title bar text and back
 * button.
 */
package com.garrorel.music.ui.person.vertical.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garrorel.music.R
import com.garrorel.music.databinding.ActivityVerticalCouponBinding
import app.coupon.list.CouponFragment
import com.garrorel.music.ui.base.BaseKtActivity

class VerticalCouponActivity : BaseKtActivity(R.layout.activity_vertical_coupon) {
    var couponList: MutableList<CouponFragment> = mutableListOf()

    /**
     * Tab labels, which getPageTitle reads with the same position as couponList, so there must be
     * at least as many labels as fragments.
     */
    var titles = arrayListOf("可使用", "已使用", "已过期")

    val vb: ActivityVerticalCouponBinding by viewBinding(ActivityVerticalCouponBinding::bind)

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VerticalCouponActivity::class.java))
        }
    }


    override fun onViewBound() {
        super.onViewBound()

        // The order of these adds sets the page order: argument 1 is page 0 under titles[0], 2 is
        // page 1 under titles[1], and 3 is page 2 under titles[2].
        couponList.add(CouponFragment.newInstance(1))
        couponList.add(CouponFragment.newInstance(2))
        couponList.add(CouponFragment.newInstance(3))


        vb.vpCoupon.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return couponList.size
            }

            override fun getItem(position: Int): Fragment {
                return couponList[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 both
        // stay within range.
        vb.vpCoupon.offscreenPageLimit = 2
        vb.tabs.setupWithViewPager(vb.vpCoupon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.title.tvTitle.text = "优惠券"
        vb.title.ivBack.setOnClickListener { finish() }
    }
}
