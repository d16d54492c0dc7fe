/*
 * Collects the migration steps into one array that getMigrations returns. Each step starts at the
 * version where the one before it ends, so a database at any version from 75 to 157 can be stepped
 * up to 158. Room chooses steps by their start and end versions. A gap in the chain would leave it
 * without a path across that version, and a database older than 75 has no path at all.
 */
package app.database.migrations

import androidx.room.migration.Migration

/**
 * Registry for all database migrations.
 */
object MigrationRegistry {
    /**
     * There are 83 entries, one for each step from 75 to 158, with none missing or repeated. A new
     * schema version needs its step added here, at the end of the list.
     */
    private val MIGRATIONS: Array<Migration> = arrayOf(
        Migration75To76,
        Migration76To77,
        Migration77To78,
        Migration78To79,
        Migration79To80,
        Migration80To81,
        Migration81To82,
        Migration82To83,
        Migration83To84,
        Migration84To85,
        Migration85To86,
        Migration86To87,
        Migration87To88,
        Migration88To89,
        Migration89To90,
        Migration90To91,
        Migration91To92,
        Migration92To93,
        Migration93To94,
        Migration94To95,
        Migration95To96,
        Migration96To97,
        Migration97To98,
        Migration98To99,
        Migration99To100,
        Migration100To101,
        Migration101To102,
        Migration102To103,
        Migration103To104,
        Migration104To105,
        Migration105To106,
        Migration106To107,
        Migration107To108,
        Migration108To109,
        Migration109To110,
        Migration110To111,
        Migration111To112,
        Migration112To113,
        Migration113To114,
        Migration114To115,
        Migration115To116,
        Migration116To117,
        Migration117To118,
        Migration118To119,
        Migration119To120,
        Migration120To121,
        Migration121To122,
        Migration122To123,
        Migration123To124,
        Migration124To125,
        Migration125To126,
        Migration126To127,
        Migration127To128,
        Migration128To129,
        Migration129To130,
        Migration130To131,
        Migration131To132,
        Migration132To133,
        Migration133To134,
        Migration134To135,
        Migration135To136,
        Migration136To137,
        Migration137To138,
        Migration138To139,
        Migration139To140,
        Migration140To141,
        Migration141To142,
        Migration142To143,
        Migration143To144,
        Migration144To145,
        Migration145To146,
        Migration146To147,
        Migration147To148,
        Migration148To149,
        Migration149To150,
        Migration150To151,
        Migration151To152,
        Migration152To153,
        Migration153To154,
        Migration154To155,
        Migration155To156,
        Migration156To157,
        Migration157To158,
    )

    /**
     * Get the complete array of migrations.
     *
     * @return Array of all migration objects
     */
    fun getMigrations(): Array<Migration> = MIGRATIONS
}
