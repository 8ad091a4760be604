package com.dalvovex.alvovo;

/*package*/ class ConstantsHolder {
}
