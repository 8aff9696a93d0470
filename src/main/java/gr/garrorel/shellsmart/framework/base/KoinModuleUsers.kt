package gr.garrorel.shellsmart.framework.base

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * Counts the open screens using each feature module: a module that several screens share (home's, for
 * the home screen, station details and the route planner) is unloaded when the last of them goes.
 */
internal object KoinModuleUsers {
	private val users = HashMap<Module, Int>()

	@Synchronized
	fun load(module: Module) {
		users[module] = (users[module] ?: 0) + 1
		loadKoinModules(module)
	}

	@Synchronized
	fun unload(module: Module) {
		val left = (users[module] ?: 1) - 1
		if (left > 0) {
			users[module] = left
		} else {
			users.remove(module)
			unloadKoinModules(module)
		}
	}
}
