/*
 * Keeps one NaviUtils per activity in a static map, each wrapping the NavController of a
 * NavHostFragment, and forwards navigate and pop calls to it. Calls go register, then inject, then
 * jump or backStack; unregister removes the entry.
 */
package com.evraria.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

class NaviUtils {
    /**
     * Null until an inject overload runs, so jump and backStack do nothing before then.
     */
    private var controller: NavController? = null

    companion object {
        // One NaviUtils instance per registered activity
        private val controllerMap by lazy { mutableMapOf<Activity, NaviUtils>() }

        /**
         * The same activity always gets the same instance, so a controller injected earlier is
         * kept.
         */
        fun register(activity: Activity): NaviUtils {
            if (!controllerMap.containsKey(activity)) {
                controllerMap[activity] = NaviUtils()
            }
            return controllerMap[activity]!!
        }

        fun unregister(activity: Activity) {
            if (controllerMap.containsKey(activity)) {
                controllerMap.remove(activity)
            }
        }
    }

    fun inject(fragmentManager: FragmentManager, containerId: Int) {
        val fragment = fragmentManager.findFragmentById(containerId)
        // Throws if the container holds no fragment or one that is not a NavHostFragment.
        controller = (fragment as NavHostFragment).findNavController()
    }

    fun inject(fragmentManager: FragmentManager, containerId: Int, naviGraph: Int) {
        val fragment = fragmentManager.findFragmentById(containerId)
        controller = (fragment as NavHostFragment).findNavController()
        val graph = controller?.navInflater?.inflate(naviGraph)
        // Replaces whatever graph the host had with the inflated one.
        controller?.setGraph(graph!!)
    }

    fun inject(fragmentManager: FragmentManager, containerId: Int, naviGraph: Int, startDestination: Int) {
        val fragment = fragmentManager.findFragmentById(containerId)
        controller = (fragment as NavHostFragment).findNavController()
        val graph = controller?.navInflater?.inflate(naviGraph)
        // Overrides the graph's own start destination before the graph is set.
        graph?.startDestination = startDestination
        controller?.setGraph(graph!!)
    }

    fun jump(id:Int) {
        controller?.navigate(id)
    }

    fun backStack() {
        controller?.popBackStack()
    }

    fun backStack(desId:Int,popInclusive:Boolean) {
        // With popInclusive true, desId itself is popped too; with false, only the entries above
        // it are.
        controller?.popBackStack(desId, popInclusive)
    }
}
