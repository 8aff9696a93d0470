/*
 * Supplies the intro pager with one fresh IntroFragment per position, built from that index, and a
 * page count that depends on the country flag it is given.
 */
package gr.garrorel.help.presentation.introduction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import gr.garrorel.help.presentation.introduction.intro.IntroFragment

class IntroPagerAdapter(fragmentManager: FragmentManager, private val isGreece: Boolean) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Greek users get one extra page, so positions run 0..8 instead of 0..7.
     */
    override fun getCount(): Int {
        if(isGreece){
            return 9
        }
        else{
            return 8
        }
    }

    override fun getItem(position: Int): Fragment {
        return IntroFragment.newInstance(position)
    }

}
