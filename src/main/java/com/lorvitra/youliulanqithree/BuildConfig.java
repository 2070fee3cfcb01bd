package com.lorvitra.youliulanqithree;

public final class BuildConfig {
}
