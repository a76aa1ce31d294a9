/*
 * Loads images with Glide into ImageViews and places drawables around TextView text, falling back
 * to fixed resources when input is missing or a load fails. Every helper builds its own Glide
 * request from the view's context (or the given context) and needs no shared state or call order.
 * The compound-drawable helpers all end in setTextDrawable, which takes two parallel arrays: def
 * holds drawable resource ids and addDef holds position codes (0 top, 1 left, 2 right, 3 bottom).
 */
package com.belleria.timenote.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belleria.timenote.R
import java.io.File

class GlideUtil {
    companion object {
        /**
         * 绑定线上的url
         * @param view ImageView
         * @param imgUrl String
         * @param roundingRadius Int 圆角半径
         */
        fun ImageView.bindImageUrl(imgUrl: String, roundingRadius: Int) {
            // An empty URL sets the rounded background directly and starts no Glide request.
            if (imgUrl.length==0) {
                setImageResource(R.drawable.bg_round_radius_3fbd80)
                return
            }
            Glide.with(context)
                .load(imgUrl)
                .error(R.drawable.bg_round_radius_3fbd80)
                .placeholder(R.drawable.bg_round_radius_3fbd80)
                .fallback(R.drawable.bg_round_radius_3fbd80)
                .transform(CenterCrop(), RoundedCorners(roundingRadius))
                .into(this)
        }




        @SuppressLint("UseCompatLoadingForDrawables")
        fun setTextDrawable(view:TextView, resource: Drawable?, def: Array<Int> = arrayOf(), addDef: Array<Int> = arrayOf()){
            // Each def entry needs a position code at the same index in addDef, so a size mismatch
            // throws before anything is drawn.
            if(def.size!=addDef.size){
                throw RuntimeException("默认数据错误")
            }
            var top:Drawable?=null
            var left:Drawable?=null
            var right:Drawable?=null
            var bottom:Drawable?=null
            if(resource==null){
                // With no resource, each code places def[index] at its side; for def=[a,b] and
                // addDef=[2,0], right gets a and top gets b. Codes outside 0..3 are ignored, and a
                // repeated code keeps the later drawable.
                addDef.forEachIndexed { index, it ->
                    when(it){
                        0->top=ActivityCompat.getDrawable(view.context,def[index])
                        1->left=ActivityCompat.getDrawable(view.context,def[index])
                        2->right=ActivityCompat.getDrawable(view.context,def[index])
                        3->bottom=ActivityCompat.getDrawable(view.context,def[index])
                    }
                }
            }else{
                // With a resource, addDef[0] takes it and def[0] goes unused; an empty addDef
                // places it nowhere.
                when(addDef.getOrNull(0)){
                    0->top=resource
                    1->left=resource
                    2->right=resource
                    3->bottom=resource
                }
                if(addDef.size>1){
                    // the first position already holds resource
                    for (index in 1 until addDef.size) {
                        // Example: def=[x,y] and addDef=[1,3] put resource on the left and y at
                        // the bottom.
                        when(addDef[index]){
                            0->{
                                top=ActivityCompat.getDrawable(view.context,def[index])
                            }
                            1->{
                                left=ActivityCompat.getDrawable(view.context,def[index])
                            }
                            2->{
                                right=ActivityCompat.getDrawable(view.context,def[index])
                            }
                            3->{
                                bottom=ActivityCompat.getDrawable(view.context,def[index])
                            }
                        }
                    }
                }
            }
            // The platform call takes left, top, right, bottom, an order unlike the addDef codes;
            // sides left null show nothing.
            view.setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom)
        }


        fun setTextRes(view:TextView, res: Int, def: Array<Int> = arrayOf(), addDef: Array<Int> = arrayOf()){
            // Resolves the id first so that a missing drawable throws here instead of clearing
            // that side.
            val drawable=ActivityCompat.getDrawable(view.context,res)?:throw RuntimeException("res 获取不到数据错误")
            setTextDrawable(view,drawable,def,addDef)
        }

        fun setTextUrl(view:TextView, url: String, def: Array<Int> = arrayOf(), addDef: Array<Int> = arrayOf(), urlDef: Int = 0){
            // The drawable is placed by TextUrlTarget once Glide delivers it, so it appears
            // asynchronously after this call returns.
            Glide.with(view.context)
                .load(url)
                .into(TextUrlTarget(view,def,addDef))
        }

        /**
         * 设置本地资源图片
         * @param url Int?
         * @param view ImageView
         *
         * 带缓存
         */
        fun Int?.bindingImg(view: ImageView){
            // Loads the resource id itself through Glide; a failed load shows the default avatar.
            Glide.with(view.context)
                .load(this)
                .error(ActivityCompat.getDrawable(view.context,R.mipmap.def_avatar))
                .into(view)
        }

        /**
         * 设置网路图片
         * @param url String
         * @param view ImageView
         * @param isCenterCrop Boolean 是否圆形裁剪
         *
         * 带缓存
         */
        fun bindingImg(url:String,view: ImageView,isCenterCrop:Boolean=false){
            // When true the image is cut to a circle; both branches fall back to the default
            // avatar on error.
            if(isCenterCrop){
                Glide.with(view.context)
                    .load(url)
                    .transform(CircleCrop())
                    .error(ActivityCompat.getDrawable(view.context,R.mipmap.def_avatar))
                    .into(view)
            }else{
                Glide.with(view.context)
                    .load(url)
                    .error(ActivityCompat.getDrawable(view.context,R.mipmap.def_avatar))
                    .into(view)
            }
        }





        /**
         * 设置图片为 File 并将会进行中心裁剪
         * @param url File?
         * @param view ImageView
         */
        fun setFile(url: File?, view: ImageView){
            // A null file shows the default avatar at once and skips Glide.
            if(url==null){
                view.setImageResource(R.mipmap.def_avatar)
                return
            }
            Glide.with(view.context)
                .load(url)
                .transform(CenterCrop(), RoundedCorners(DeviceUtil.dip2px(view.context, 2f)))
                .error(ActivityCompat.getDrawable(view.context,R.mipmap.def_avatar))
                .into(view)
        }

        fun setAvatar(url: String?,view:ImageView){
            // Null or empty input shows the default avatar directly, so no request is made for it.
            if(url.isNullOrEmpty()){
                view.setImageResource(R.mipmap.def_avatar)
                return
            }
            Glide.with(view.context)
                .load(url)
                .transform(CircleCrop())
                .error(ActivityCompat.getDrawable(view.context,R.mipmap.def_avatar))
                .into(view)
        }

        /**
         * 缓存图片
         * @param context Context
         * @param url String
         */
        fun cacheImage(context: Context, url: String) {
            // The image is loaded into an anonymous CacheImageTarget instead of a view, so nothing
            // is displayed here.
            Glide.with(context)
                .load(url)
                .into(object : CacheImageTarget() {})
        }
    }
}
