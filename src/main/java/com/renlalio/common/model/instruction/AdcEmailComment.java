/*
 * Pairs a comment string with a tag operand and deep-copies both: clone builds an empty instance
 * and fills it through copy.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcEmailComment implements Copyable{
    private String comment;
    private AdcDataOperand tagName;
    
    public AdcEmailComment(){
        comment = null;
        tagName = null;
    }
    
    public String getComment() {
        return comment;
    }

    public AdcDataOperand getTagName() {
        return tagName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTagName(AdcDataOperand tagName) {
        this.tagName = tagName;
    }

    @Override
    public Object clone(){
        AdcEmailComment adcEmailComment = new AdcEmailComment();
        return copy(adcEmailComment);
    }
    
    /**
     * Gives the target a new String copy of the comment and a clone of the tag operand, and nulls
     * stay null. If the argument is of another type, nothing is written and it is returned as is.
     */
    public Object copy(Object adcEmailComment){
        
        if(adcEmailComment instanceof AdcEmailComment){
            AdcEmailComment emailComment = (AdcEmailComment)adcEmailComment;
            emailComment.comment = (this.comment!=null)?(new String(this.comment)):null;
            emailComment.tagName = (this.tagName!=null)?(AdcDataOperand)this.tagName.clone():null;
        }
        return adcEmailComment;
    }
}
