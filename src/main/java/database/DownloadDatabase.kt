package database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.melsato.drama.base.AppHelp
import com.melsato.drama.bean.DownLoadVideoInfoEntity
import java.io.File

/**
 * The offline video downloads (VideoDownloader, the player, the Mine download list): one table keyed by videoId.
 */
class DownloadDatabase private constructor() :
    SQLiteOpenHelper(AppHelp.getInstance().context, "video_download.db", null, 1) {

    companion object {
        private const val TABLE = "video_download"

        @JvmStatic
        val instance: DownloadDatabase by lazy { DownloadDatabase() }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (videoId INTEGER PRIMARY KEY, userId TEXT, downUrl TEXT, fileName TEXT, " +
                    "savePath TEXT, videoName TEXT, videoLogo TEXT, videoTag TEXT, videoAuthor TEXT, " +
                    "totalSize INTEGER, downSize INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    @Synchronized
    fun insert(entity: DownLoadVideoInfoEntity) {
        writableDatabase.insertWithOnConflict(TABLE, null, values(entity), SQLiteDatabase.CONFLICT_REPLACE)
    }

    @Synchronized
    fun update(entity: DownLoadVideoInfoEntity) {
        writableDatabase.update(TABLE, values(entity), "videoId=?", arrayOf(entity.videoId.toString()))
    }

    /** Any row of the video, finished or not. */
    @Synchronized
    fun getByVideoId(videoId: Int): DownLoadVideoInfoEntity? =
        query("videoId=?", arrayOf(videoId.toString())).firstOrNull()

    fun findByFileId(videoId: Int): DownLoadVideoInfoEntity? = getByVideoId(videoId)

    /** Only a finished download whose file is still there, for offline play. */
    fun findByVideoId(videoId: Int): DownLoadVideoInfoEntity? = getByVideoId(videoId)?.takeIf {
        it.totalSize > 0 && it.downSize == it.totalSize && File(it.savePath).exists()
    }

    @Synchronized
    fun deleteByVideoId(videoId: Int) {
        writableDatabase.delete(TABLE, "videoId=?", arrayOf(videoId.toString()))
    }

    fun removeVideo(videoId: Int) = deleteByVideoId(videoId)

    @Synchronized
    fun clearVideos() {
        writableDatabase.delete(TABLE, null, null)
    }

    /** The rows whose file still exists, unfinished ones included. */
    @Synchronized
    fun getValidVideos(): List<DownLoadVideoInfoEntity> = query(null, null).filter { File(it.savePath).exists() }

    private fun query(where: String?, args: Array<String>?): List<DownLoadVideoInfoEntity> {
        val list = ArrayList<DownLoadVideoInfoEntity>()
        readableDatabase.query(TABLE, null, where, args, null, null, "videoId").use { c ->
            while (c.moveToNext()) list.add(entity(c))
        }
        return list
    }

    private fun entity(c: Cursor) = DownLoadVideoInfoEntity().apply {
        videoId = c.getLong(c.getColumnIndexOrThrow("videoId"))
        userId = c.getString(c.getColumnIndexOrThrow("userId")) ?: ""
        downUrl = c.getString(c.getColumnIndexOrThrow("downUrl")) ?: ""
        fileName = c.getString(c.getColumnIndexOrThrow("fileName")) ?: ""
        savePath = c.getString(c.getColumnIndexOrThrow("savePath")) ?: ""
        videoName = c.getString(c.getColumnIndexOrThrow("videoName"))
        videoLogo = c.getString(c.getColumnIndexOrThrow("videoLogo"))
        videoTag = c.getString(c.getColumnIndexOrThrow("videoTag"))
        videoAuthor = c.getString(c.getColumnIndexOrThrow("videoAuthor"))
        totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"))
        downSize = c.getLong(c.getColumnIndexOrThrow("downSize"))
    }

    private fun values(e: DownLoadVideoInfoEntity) = ContentValues().apply {
        put("videoId", e.videoId)
        put("userId", e.userId)
        put("downUrl", e.downUrl)
        put("fileName", e.fileName)
        put("savePath", e.savePath)
        put("videoName", e.videoName)
        put("videoLogo", e.videoLogo)
        put("videoTag", e.videoTag)
        put("videoAuthor", e.videoAuthor)
        put("totalSize", e.totalSize)
        put("downSize", e.downSize)
    }
}
