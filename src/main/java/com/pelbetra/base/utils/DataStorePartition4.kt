package com.pelbetra.base.utils
