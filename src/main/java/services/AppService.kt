package services

/**
 * The app-wide service binding that BindingModule.bindAppService exposes. No code of the project
 * calls a member of it, so it declares none.
 */
interface AppService
