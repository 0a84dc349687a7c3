/*
 * Room data access for the dns_record table: finds a DnsRecord by host, inserts replacing any
 * conflicting row, deletes one, and lists all records sorted by host.
 */
package solrofen.converters

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.didiglobal.lolly.data.DnsRecord

@Dao
interface DnsRecordDao {
    @Query("SELECT * FROM dns_record WHERE `host` = :host")
    fun findByHost(host: String): DnsRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DnsRecord)

    @Delete
    fun delete(entity: DnsRecord)

    @Query("SELECT * FROM dns_record ORDER BY `host` ASC")
    fun getAll(): List<DnsRecord>?

}
