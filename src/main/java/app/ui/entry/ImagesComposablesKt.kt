/*
 * Shows images either from drawable resources or from remote URLs loaded through Coil.
 * DrawableImage always paints a local resource and crops by default. GroupAppImage chooses between
 * Coil's AsyncImage and a plain Image based on which of imageUrl and drawableRes are set. The
 * placeholder, error and tint arguments are used only on the Coil path.
 */
package app.ui.entry

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

@Composable
fun DrawableImage(
    modifier: Modifier = Modifier,
    resId: Int,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // contentDescription is null, so accessibility services treat this image as decorative.
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
    )
}

/** 画像取得処理をComposableとして共通化 Coilで画像取得するか、drawableリソースを使用するかを切り替える imageUrlがある場合はimageUrlを優先 それ以外の場合はdrawableRes(drawable
 * ID)を使用 * imageUrlがnullまたは空白の場合はdrawableResを使用 引数: modifier - コンポーネントの装飾
 * drawableRes - drawableリソースIDをorで参照 imageUrl - 画像URl(nullの場合はdrawableResを使用) placeholderRes -
 * 読み込み中に表示するdrawableリソースID errorRes - エラー発生時に表示するdrawableリソースID contentDescription -
 * アクセシビリティ用の説明テキスト colorFilter - 画像に適用するtint色 contentScale - 画像の拡大率 alignment - 画像の配置位置 */
@Composable
fun GroupAppImage(
    modifier: Modifier = Modifier,
    drawableRes: Int? = null,
    imageUrl: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    colorFilter: Color? = null,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    contentDescription: String? = null,
) {
    // The Coil branch runs whenever imageUrl is non-null, even when it is blank, and also when
    // both arguments are null. The local branch needs drawableRes to be set and imageUrl to be
    // null; a blank imageUrl together with a drawableRes still goes through Coil.
    if (imageUrl != null || drawableRes == null) {
        // 外部画像(url)の場合
        val imageModel = if (imageUrl.isNullOrBlank()) drawableRes else imageUrl
        AsyncImage(
            model = imageModel,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = colorFilter?.let { ColorFilter.tint(it) },
            alignment = alignment,
            placeholder = placeholderRes?.let { painterResource(id = it) },
            error = errorRes?.let { painterResource(id = it) },
        )
    } else {
        // ローカルリソースの場合
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale,
            alignment = alignment,
        )
    }
}
