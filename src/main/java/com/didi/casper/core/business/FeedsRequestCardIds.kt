/*
 * Stateless function object that returns a card model's cardId, which may be null.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * Can be passed wherever a (CACasperCardModel) -> String? function is expected.
 */
object FeedsRequestCardIds : (CACasperCardModel) -> String?{
    override fun invoke(model: CACasperCardModel): String? {
        return model.cardId
    }
}
