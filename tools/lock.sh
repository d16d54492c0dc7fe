#!/bin/sh
# regenerates the flat, exclusion-wrapped dependency list for aar-deps/pom.xml:
#   REPO=https://repo.maven.apache.org/maven2 tools/lock.sh > /tmp/deps.xml  (then paste between the BEGIN/END marks)
cd "$(dirname "$0")" && exec python3 aarlock.py \
  androidx.compose.ui:ui-android:1.12.1 \
  androidx.compose.ui:ui-tooling-preview-android:1.12.1 \
  androidx.compose.material3:material3-android:1.4.0 \
  androidx.compose.material:material-android:1.12.1 \
  androidx.compose.foundation:foundation-android:1.12.1 \
  androidx.compose.runtime:runtime-rxjava3:1.12.1 \
  androidx.compose.runtime:runtime-livedata:1.12.1 \
  androidx.constraintlayout:constraintlayout-compose-android:1.1.1 \
  androidx.activity:activity-compose:1.12.4 \
  androidx.activity:activity-ktx:1.12.4 \
  androidx.fragment:fragment-ktx:1.8.9 \
  androidx.appcompat:appcompat:1.7.1 \
  com.google.android.material:material:1.13.0 \
  androidx.constraintlayout:constraintlayout:2.2.1 \
  androidx.recyclerview:recyclerview:1.4.0 \
  androidx.viewpager2:viewpager2:1.1.0 \
  androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 \
  androidx.coordinatorlayout:coordinatorlayout:1.3.0 \
  androidx.browser:browser:1.8.0 \
  androidx.emoji2:emoji2:1.4.0 \
  androidx.lifecycle:lifecycle-viewmodel-compose:2.10.0 \
  androidx.lifecycle:lifecycle-runtime-compose:2.10.0 \
  androidx.lifecycle:lifecycle-livedata-ktx:2.10.0 \
  androidx.lifecycle:lifecycle-reactivestreams-ktx:2.10.0 \
  androidx.lifecycle:lifecycle-process:2.10.0 \
  androidx.navigation:navigation-fragment-ktx:2.9.5 \
  androidx.navigation:navigation-ui-ktx:2.9.5 \
  androidx.work:work-runtime-ktx:2.10.0 \
  androidx.hilt:hilt-work:1.3.0 \
  com.google.dagger:hilt-android:2.57.2 \
  androidx.room:room-runtime:2.6.1 androidx.room:room-ktx:2.6.1 \
  androidx.datastore:datastore-preferences:1.1.7 \
  androidx.datastore:datastore-core:1.1.7 \
  androidx.media3:media3-exoplayer:1.8.0 androidx.media3:media3-ui:1.8.0 \
  androidx.security:security-crypto:1.1.0 \
  com.squareup.moshi:moshi-kotlin:1.15.2 com.squareup.moshi:moshi-adapters:1.15.2 \
  com.squareup.retrofit2:retrofit:2.11.0 com.squareup.retrofit2:converter-moshi:2.11.0 \
  com.squareup.retrofit2:adapter-rxjava3:2.11.0 com.squareup.retrofit2:adapter-rxjava2:2.11.0 \
  com.squareup.okhttp3:okhttp:4.12.0 com.squareup.okhttp3:logging-interceptor:4.12.0 \
  com.google.code.gson:gson:2.11.0 \
  joda-time:joda-time:2.12.7 \
  io.reactivex.rxjava2:rxjava:2.2.21 io.reactivex.rxjava2:rxkotlin:2.4.0 io.reactivex.rxjava2:rxandroid:2.1.1 \
  io.reactivex.rxjava3:rxjava:3.1.12 io.reactivex.rxjava3:rxandroid:3.0.2 io.reactivex.rxjava3:rxkotlin:3.0.1 \
  org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2 \
  org.jetbrains.kotlinx:kotlinx-coroutines-rx2:1.10.2 org.jetbrains.kotlinx:kotlinx-coroutines-rx3:1.10.2 \
  org.jetbrains.kotlinx:kotlinx-coroutines-reactive:1.10.2 org.jetbrains.kotlinx:kotlinx-coroutines-play-services:1.10.2 \
  org.jetbrains.kotlinx:kotlinx-collections-immutable-jvm:0.3.8 \
  com.google.protobuf:protobuf-javalite:3.25.5 \
  io.grpc:grpc-okhttp:1.66.0 io.grpc:grpc-protobuf-lite:1.66.0 io.grpc:grpc-stub:1.66.0 \
  io.coil-kt:coil-compose:2.7.0 \
  androidx.compose.material:material-icons-core-android:1.7.8 \
  com.google.android.gms:play-services-maps:19.2.0 \
  androidx.databinding:viewbinding:9.5.0 \
  com.scottyab:aes-crypto:0.0.5 \
  com.github.bumptech.glide:glide:4.16.0 \
  androidx.navigation:navigation-runtime:2.9.5 androidx.navigation:navigation-common:2.9.5 \
  androidx.hilt:hilt-navigation:1.2.0 \
  org.jetbrains.kotlin:kotlin-parcelize-runtime:2.4.21 \
  com.airbnb.android:lottie-compose:6.7.1 \
  com.google.accompanist:accompanist-permissions:0.37.3 \
  com.valentinilk.shimmer:compose-shimmer-android:1.3.1 \
  io.noties.markwon:core:4.6.2 \
  com.mikepenz:fastadapter:5.7.0 \
  com.mikepenz:fastadapter-extensions-diff:5.7.0 \
  com.mikepenz:fastadapter-extensions-expandable:5.7.0 \
  com.mikepenz:fastadapter-extensions-utils:5.7.0 \
  com.mikepenz:itemanimators:1.1.0 \
  net.openid:appauth:0.11.1 \
  com.nimbusds:nimbus-jose-jwt:9.40 \
  io.branch.sdk.android:library:5.2.0 \
  com.gu.android:toolargetool:0.3.0 \
  com.googlecode.libphonenumber:libphonenumber:8.13.52 \
  org.tukaani:xz:1.10 \
  com.google.firebase:firebase-messaging:26.0.1 \
  com.google.firebase:firebase-analytics:22.1.0 \
  com.google.firebase:firebase-crashlytics:19.3.0 \
  com.google.firebase:firebase-dynamic-links:18.0.0 \
  com.google.android.gms:play-services-base:18.5.0 \
  com.google.android.gms:play-services-wearable:19.0.0 \
  com.google.android.play:app-update-ktx:2.1.0 \
  com.google.android.play:review:2.0.2 \
  com.jakewharton.timber:timber:5.0.1 \
  net.zetetic:android-database-sqlcipher:4.5.4 \
  me.saket:better-link-movement-method:2.2.0 \
  com.androidpluto:pluto:3.0.1 \
  org.apache.commons:commons-lang3:3.17.0 \
  com.orhanobut:logger:2.2.0 \
  androidx.test:monitor:1.8.0 androidx.test:core:1.7.0 \
  androidx.compose.ui:ui-test-junit4-android:1.12.1 \
  androidx.test.espresso:espresso-idling-resource:3.7.0 \
  --bom androidx.compose:compose-bom:2026.09.00 \
  --pin androidx.test:monitor:1.8.0 androidx.test:core:1.7.0 androidx.test:runner:1.7.0 \
        androidx.test.espresso:espresso-core:3.7.0 androidx.test.espresso:espresso-idling-resource:3.7.0 \
        androidx.test.ext:junit:1.3.0 androidx.test.services:storage:1.6.0 androidx.test:annotation:1.0.1 \
        junit:junit:4.13.2 org.jetbrains.kotlin:kotlin-stdlib:2.4.21 org.jetbrains.kotlin:kotlin-stdlib-common:2.4.21 \
        androidx.room:room-runtime:2.6.1 androidx.room:room-common:2.6.1 androidx.room:room-ktx:2.6.1 \
  --skip org.jetbrains.kotlin:kotlin-stdlib-common com.android.support:support-annotations
