package boardingpass2

import com.ixlelia.lhgroupapp.boardingpass.domain.pkpass.PkPassInvalidException
import com.ixlelia.lhgroupapp.boardingpass.domain.pkpass.PkPassNotFoundException
import encryptedfile.EncryptedFileHelper
import io.reactivex.rxjava3.core.Single
import java.io.File

/** Readies a stored (encrypted) wallet pass for sharing: decrypted into the cache, under a .pkpass name. */
class CameraSessionHandle(private val fileEncryptor: EncryptedFileHelper) {

    fun share(file: File?): Single<File> = Single.fromCallable {
        if (file == null || !file.exists()) throw PkPassNotFoundException()
        try {
            fileEncryptor.decryptToCache(file, file.nameWithoutExtension + ".pkpass")
        } catch (e: Exception) {
            throw PkPassInvalidException(e)
        }
    }
}
